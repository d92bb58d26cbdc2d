#version 150

uniform sampler2D DiffuseSampler;
uniform sampler2D DepthSampler;
uniform mat4 InverseProjection;
uniform float Progress;
in vec2 texCoord;
out vec4 fragColor;

// A white ring that moves away from the camera at 10 blocks a second.
void main() {
    vec4 view = InverseProjection * vec4(vec3(texCoord, texture(DepthSampler, texCoord).r) * 2.0 - 1.0, 1.0);
    float ring = 1.0 - clamp(abs(length(view.xyz / view.w) - Progress * 10.0), 0.0, 1.0);
    fragColor = mix(texture(DiffuseSampler, texCoord), vec4(1.0), ring);
}
